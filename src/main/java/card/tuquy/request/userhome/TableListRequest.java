/*
 * Request for the list of tables; it carries only its request code.
 */
package card.tuquy.request.userhome;

import card.tuquy.base.request.IRequest;
import card.tuquy.socket.data.ValueObject;

public class TableListRequest implements IRequest {
	@Override
	public ValueObject pack() {
		return new ValueObject("2000");
	}
}
