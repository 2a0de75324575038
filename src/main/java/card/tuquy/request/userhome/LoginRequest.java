/*
 * Packs a username and password login into one delimited string under message code "1000". The
 * password is hashed with MD5.toMD5 before it goes into the string. The string also carries the
 * core and partner values read from ConfigManager at the moment pack() is called.
 */
package card.tuquy.request.userhome;

import card.tuquy.base.request.IRequest;
import card.tuquy.config.ConfigManager;
import card.tuquy.socket.data.ValueObject;
import card.tuquy.util.Constant;
import card.tuquy.util.MD5;

public class LoginRequest implements IRequest {
	private String mUserName;
	private String mPassword;

	public LoginRequest(String userName, String password) {
		this.mUserName = userName;
		this.mPassword = password;
	}

	@Override
	public ValueObject pack() {

		// Ten fields follow the N4 separator, in this order: username, hashed password,
		// versionCode, 8, partner, refCode, 0, 8, deviceInfo, 0. The literal numbers keep their
		// exact positions.
		return new ValueObject("1000" + Constant.SEPERATOR_N4 + mUserName + Constant.SEPERATOR_ELEMENT
				+ MD5.toMD5(mPassword) + Constant.SEPERATOR_ELEMENT
				+ ConfigManager.getInstance().getCoreData().versionCode + Constant.SEPERATOR_ELEMENT + 8
				+ Constant.SEPERATOR_ELEMENT + ConfigManager.getInstance().getPartnerData().partner
				+ Constant.SEPERATOR_ELEMENT + ConfigManager.getInstance().getPartnerData().refCode
				+ Constant.SEPERATOR_ELEMENT + 0 + Constant.SEPERATOR_ELEMENT + 8 + Constant.SEPERATOR_ELEMENT
				+ ConfigManager.getInstance().getCoreData().deviceInfo + Constant.SEPERATOR_ELEMENT + 0);
	}
}
