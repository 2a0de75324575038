/*
 * Parses a flat list of charging options into ChargingInfo records, seven fields per entry. It
 * also fills the shared GameMain.saveSMSstruck list and sets flags for the card and SMS types
 * found.
 */
package card.tuquy.response.userhome;

import card.tuquy.GameMain;
import card.tuquy.base.response.IResponse;
import card.tuquy.screen.charging.SMSPayMent;
import card.tuquy.util.Constant;

import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class ChargingSMSListRespone extends IResponse {

	@Override
	public IResponse parse(String messageId, boolean statusCode,
			String content) {
		// The list is recreated here so that calling parse() again on the same object does not add
		// to the entries from the previous call.
		chargingInfos = new ArrayList<ChargingInfo>();
		this.messageId = messageId;
		this.statusCode = statusCode;
		this.error = content;
		if (statusCode) {
		
			// When statusCode is true, content must not be null: this split runs outside the try
			// block.
			String[] temp = content.split(Constant.SEPERATOR_ELEMENT);
			try{
				boolean duplicate = false;
				// This global is replaced on every parse and receives every entry, duplicates
				// included. With two type "1" entries that share field 3, chargingInfos holds one
				// of them and saveSMSstruck holds both.
				GameMain.saveSMSstruck = new  Array<ChargingInfo>();
				
				// each entry has 7 fields; SMS entries (type "1") with an already listed amount are skipped
				for (int i = 0; i < temp.length; i += 7) {
					for (ChargingInfo t : chargingInfos) {
						if(t.VND.equals(temp[i + 3])&&t.TYPE.equals(temp[i+0])&&(t.TYPE.equals("1"))){
							duplicate=true;
						}
					}
					
					if(!duplicate){
						chargingInfos.add(new ChargingInfo(temp[i + 0],temp[i + 1], temp[i + 2], temp[i + 3], temp[i + 4],temp[i + 5], temp[i + 6]));
					}
					else {
						// The flag is cleared so that the next entry is checked on its own.
						duplicate=false;
					}
					
					GameMain.saveSMSstruck.add(new ChargingInfo(temp[i + 0],temp[i + 1], temp[i + 2], temp[i + 3], temp[i + 4],temp[i + 5], temp[i + 6]));
					if("0".equals(temp[i + 0])){
						isShowCard = true;
					}
					if("1".equals(temp[i + 0])){
						isShowSMS = true;
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			
		} else {
			this.error = content;
		}
		return this;
	}
	public boolean isShowSMS = false;
	public boolean isShowCard = false;
	public int smsKM;
	public int cardKM;
	public boolean isShowGiftCode;
	public ArrayList<SMSPayMent> smsPaymentList;
	public ArrayList<ChargingInfo> chargingInfos = new ArrayList<ChargingInfo>();

}
