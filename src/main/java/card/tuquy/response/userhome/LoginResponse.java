/*
 * Login reply: on success, the content holds the player's id followed by the money.
 */
package card.tuquy.response.userhome;

import card.tuquy.base.datamodel.Player;
import card.tuquy.base.response.IResponse;
import card.tuquy.util.Constant;

public class LoginResponse extends IResponse {
	public Player self = new Player();

	@Override
	public IResponse parse(String messageId, boolean statusCode, String content) {
		this.messageId = messageId;
		this.statusCode = statusCode;
		this.error = content;
		// error always receives the content, so on success it holds the data text; fields 42 and
		// 1000 give id 42 and money 1000.
		if (statusCode) {
			String[] temp = content.split(Constant.SEPERATOR_ELEMENT);
			self.id = Long.parseLong(temp[0]);
			self.money = Long.parseLong(temp[1]);
		}
		return this;
	}
}
