// Stand-in for com.WacomGSS.STU.Protocol.EventDataPinPadEncrypted of the Wacom STU signature pad SDK, outside this project.
package com.WacomGSS.STU.Protocol;

public class EventDataPinPadEncrypted {
}
