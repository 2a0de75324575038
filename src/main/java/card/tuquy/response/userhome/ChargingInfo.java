/*
 * One top-up offer held as strings. ChargingDialog lists only those with TYPE "1", and SMSPayMent
 * shows their amount, syntax and number.
 */
package card.tuquy.response.userhome;

public class ChargingInfo {
	public String TYPE;
	public String PROVIDER;
	public String SYNTAX;
	public String VND;
	public String NUMBER;
	public String GOLD;
	public String PROMOTION;

	public ChargingInfo(String type, String provider, String syntax, String vnd, String number, String gold, String promotion) {
		TYPE = type;
		PROVIDER = provider;
		SYNTAX = syntax;
		VND = vnd;
		NUMBER = number;
		GOLD = gold;
		PROMOTION = promotion;
	}
}
