/*
 * Flat list reply whose content is split into alternating pairs; it also serves the top-players
 * list and the rewards.
 */
package card.tuquy.response.userhome;

import card.tuquy.base.response.IResponse;
import card.tuquy.util.Constant;

public class TableListResponse extends IResponse {
	/** Pairs: table id and players seated; in the subclasses, name and money or price. */
	public String[] items;

	@Override
	public IResponse parse(String messageId, boolean statusCode, String content) {
		this.messageId = messageId;
		this.statusCode = statusCode;
		this.error = content;
		// Empty content gives no items, since splitting an empty string would yield one empty
		// item.
		items = content.isEmpty() ? new String[0] : content.split(Constant.SEPERATOR_ELEMENT);
		return this;
	}
}
