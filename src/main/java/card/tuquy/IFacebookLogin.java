/*
 * Platform hook that each launcher supplies so that the shared game code can sign in.
 */
package card.tuquy;

public interface IFacebookLogin {
    /** Signs in on the platform and gives the Facebook name. */
    String login();
}
