/*
 * Something that can be packed into a ValueObject to send to the server.
 */
package card.tuquy.base.request;

import card.tuquy.socket.data.ValueObject;

public interface IRequest {
	ValueObject pack();
}
