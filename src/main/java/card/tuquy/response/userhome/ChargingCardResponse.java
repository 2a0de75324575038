/*
 * Wraps a charging reply in a fresh response object that keeps the message id, the status and the
 * raw content text.
 */
package card.tuquy.response.userhome;

import card.tuquy.base.response.IResponse;

public class ChargingCardResponse extends IResponse {
	public String contentReg;

	@Override
	public IResponse parse(String messageId, boolean statusCode, String content) {
		ChargingCardResponse response = new ChargingCardResponse();
		response.messageId = messageId;
		response.statusCode = statusCode;
		// contentReg gets content whenever it is non-null, whether the status is a success or a
		// failure. It stays null only when content is null.
		if (statusCode) {
			if (content != null) {
				response.contentReg = content;
			}
		} else {
			if (content != null) {
				response.contentReg = content;
			}
		}
		return response;
	}

}
