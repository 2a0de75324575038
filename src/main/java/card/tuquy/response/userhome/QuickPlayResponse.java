/*
 * Quick-play reply: on success, it holds the table id and an integer timeout.
 */
package card.tuquy.response.userhome;

import card.tuquy.base.response.IResponse;
import card.tuquy.util.Constant;

public class QuickPlayResponse extends IResponse {
	public String tableId;
	public int timeout;

	@Override
	public IResponse parse(String messageId, boolean statusCode, String content) {
		this.messageId = messageId;
		this.statusCode = statusCode;
		this.error = content;
		// Only a successful reply is split; otherwise the content stays only in error.
		if (statusCode) {
			String[] temp = content.split(Constant.SEPERATOR_ELEMENT);
			tableId = temp[0];
			timeout = Integer.parseInt(temp[1]);
		}
		return this;
	}
}
