/*
 * Base for server replies; parse fills the common fields from a message and returns the same
 * object.
 */
package card.tuquy.base.response;

public abstract class IResponse {
	public String messageId;
	public boolean statusCode;
	public String error;

	public abstract IResponse parse(String messageId, boolean statusCode, String content);
}
