/*
 * JNA mapping of the native scanner library: initialisation, scanner discovery, single-image
 * capture, template extraction and template selection. Each function returns an int status where
 * UFS_OK means success, and the listed error codes are the ones UFScannerSensor handles specially.
 */
package axs.gui.apps.biometric.suprema.sfr300sv2.driver;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

public interface UFScannerClass extends Library {

	int UFS_OK = 0;
	int UFS_ERR_CAPTURE_FAILED = -212;
	int UFS_ERR_NOT_GOOD_IMAGE = -301;
	int UFS_ERR_EXTRACTION_FAILED = -302;

	/**
	 * Native callback signature that receives a scanner handle, a finger-on flag, and raw image
	 * data with its width, height and bit depth.
	 */
	interface UFS_CAPTURE_PROC extends Callback {
		int callback(Pointer hScanner, int bFingerOn, Pointer pRawImage, int nRawWidth, int nRawHeight, int nRawBPP,
				PointerByReference ppInBImage);
	}

	int UFS_Init();

	int UFS_Uninit();

	int UFS_GetScannerNumber(IntByReference pnScannerNumber);

	int UFS_GetScannerHandle(int nScannerIndex, PointerByReference phScanner);

	int UFS_CaptureSingleImage(Pointer hScanner);

	int UFS_Extract(Pointer hScanner, byte[] pTemplate, IntByReference pnTemplateSize, IntByReference pnEnrollQuality);

	int UFS_SelectTemplate_J(Pointer hScanner, PointerByReference ppTemplateInput, int[] pnTemplateInputSize,
			int nTemplateInput, PointerByReference ppTemplateOutput, int[] pnTemplateOutputSize, int nTemplateOutput);
}
