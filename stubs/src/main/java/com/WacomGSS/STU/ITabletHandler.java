// Stand-in for com.WacomGSS.STU.ITabletHandler of the Wacom STU signature pad SDK, outside this project.
package com.WacomGSS.STU;

import com.WacomGSS.STU.Protocol.DevicePublicKey;
import com.WacomGSS.STU.Protocol.EncryptionStatus;
import com.WacomGSS.STU.Protocol.EventDataKeyPad;
import com.WacomGSS.STU.Protocol.EventDataKeyPadEncrypted;
import com.WacomGSS.STU.Protocol.EventDataPinPad;
import com.WacomGSS.STU.Protocol.EventDataPinPadEncrypted;
import com.WacomGSS.STU.Protocol.EventDataSignature;
import com.WacomGSS.STU.Protocol.EventDataSignatureEncrypted;
import com.WacomGSS.STU.Protocol.PenData;
import com.WacomGSS.STU.Protocol.PenDataEncrypted;
import com.WacomGSS.STU.Protocol.PenDataEncryptedOption;
import com.WacomGSS.STU.Protocol.PenDataOption;
import com.WacomGSS.STU.Protocol.PenDataTimeCountSequence;
import com.WacomGSS.STU.Protocol.PenDataTimeCountSequenceEncrypted;

public interface ITabletHandler {

	void onGetReportException(STUException ex);

	void onUnhandledReportData(byte[] data);

	void onPenData(PenData penData);

	void onPenDataOption(PenDataOption penDataOption);

	void onPenDataEncrypted(PenDataEncrypted penDataEncrypted);

	void onPenDataEncryptedOption(PenDataEncryptedOption penDataEncryptedOption);

	void onPenDataTimeCountSequence(PenDataTimeCountSequence penDataTimeCountSequence);

	void onPenDataTimeCountSequenceEncrypted(PenDataTimeCountSequenceEncrypted penDataTimeCountSequenceEncrypted);

	void onEncryptionStatus(EncryptionStatus encryptionStatus);

	void onDevicePublicKey(DevicePublicKey devicePublicKey);

	void onEventDataKeyPad(EventDataKeyPad eventDataKeyPad);

	void onEventDataKeyPadEncrypted(EventDataKeyPadEncrypted eventDataKeyPadEncrypted);

	void onEventDataPinPad(EventDataPinPad eventDataPinPad);

	void onEventDataPinPadEncrypted(EventDataPinPadEncrypted eventDataPinPadEncrypted);

	void onEventDataSignature(EventDataSignature eventDataSignature);

	void onEventDataSignatureEncrypted(EventDataSignatureEncrypted eventDataSignatureEncrypted);
}
