/*
 * Holds one text payload in a public field.
 */
package card.tuquy.socket.data;

public class ValueObject {
	public String content;

	public ValueObject(String content) {
		this.content = content;
	}
}
