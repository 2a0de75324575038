/*
 * A fast-login reply, parsed exactly as a normal login reply.
 */
package card.tuquy.response.userhome;

public class FastLoginResponse extends LoginResponse {
}
