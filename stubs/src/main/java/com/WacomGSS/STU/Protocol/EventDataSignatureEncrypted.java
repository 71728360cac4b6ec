// Stand-in for com.WacomGSS.STU.Protocol.EventDataSignatureEncrypted of the Wacom STU signature pad SDK, outside this project.
package com.WacomGSS.STU.Protocol;

public class EventDataSignatureEncrypted {
}
