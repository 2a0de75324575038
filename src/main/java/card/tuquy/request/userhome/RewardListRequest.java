/*
 * Request for the reward list; it carries only its request code.
 */
package card.tuquy.request.userhome;

import card.tuquy.base.request.IRequest;
import card.tuquy.socket.data.ValueObject;

public class RewardListRequest implements IRequest {
	@Override
	public ValueObject pack() {
		return new ValueObject("5000");
	}
}
