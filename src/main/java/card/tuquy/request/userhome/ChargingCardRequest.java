/*
 * Request to top up with a phone card, carrying the provider, serial and pin exactly as typed.
 */
package card.tuquy.request.userhome;

import card.tuquy.base.request.IRequest;
import card.tuquy.socket.data.ValueObject;
import card.tuquy.util.Constant;

public class ChargingCardRequest implements IRequest {
	private String provider;
	private String serial;
	private String pin;

	public ChargingCardRequest(String provider, String serial, String pin) {
		this.provider = provider;
		this.serial = serial;
		this.pin = pin;
	}

	@Override
	public ValueObject pack() {
		// The request code comes first, then the three fields joined by the element separator in a
		// fixed order.
		return new ValueObject("4001" + Constant.SEPERATOR_N4 + provider + Constant.SEPERATOR_ELEMENT + serial
				+ Constant.SEPERATOR_ELEMENT + pin);
	}
}
