// Stand-in for com.WacomGSS.STU.Protocol.EncryptionStatus of the Wacom STU signature pad SDK, outside this project.
package com.WacomGSS.STU.Protocol;

public class EncryptionStatus {
}
