/*
 * Request for the top-players list of a given type, sent as the request code followed by the type.
 */
package card.tuquy.request.userhome;

import card.tuquy.base.request.IRequest;
import card.tuquy.socket.data.ValueObject;
import card.tuquy.util.Constant;

public class GetTopRequest implements IRequest {
	private String type;

	public GetTopRequest(String type) {
		this.type = type;
	}

	@Override
	public ValueObject pack() {
		return new ValueObject("3000" + Constant.SEPERATOR_N4 + type);
	}
}
