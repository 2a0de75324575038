/*
 * Builds the login request as one delimited string. It starts with the message code and the N4
 * separator. After that come the "fb_"-prefixed name, the partner data, the core config values and
 * the username, joined by the element separator.
 */
package card.tuquy.request.userhome;

import card.tuquy.base.request.IRequest;
import card.tuquy.config.ConfigManager;
import card.tuquy.socket.data.ValueObject;
import card.tuquy.util.Constant;

public class FbLoginRequest implements IRequest {
	private String fbName;
	private String username;

	public FbLoginRequest(String fbName, String username) {
		this.fbName = fbName;
		this.username = username;
	}

	@Override
	public ValueObject pack() {

		// The order of the fields is fixed by this concatenation. A null fbName or username is
		// sent as the text "null", because that is how Java string concatenation treats null.
		return new ValueObject("100001" + Constant.SEPERATOR_N4 + "fb_" + fbName
				+ Constant.SEPERATOR_ELEMENT + ConfigManager.getInstance().getPartnerData().partner
				+ Constant.SEPERATOR_ELEMENT + ConfigManager.getInstance().getPartnerData().refCode
				+ Constant.SEPERATOR_ELEMENT + ConfigManager.getInstance().getCoreData().versionCode
				+ Constant.SEPERATOR_ELEMENT + ConfigManager.getInstance().getCoreData().deviceInfo
				+ Constant.SEPERATOR_ELEMENT + username);
	}
}
