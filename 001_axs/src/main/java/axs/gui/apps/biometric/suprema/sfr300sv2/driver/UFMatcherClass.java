/*
 * JNA mapping of the native matcher library: a matcher handle is created, used to compare two
 * templates and set a success flag, then deleted.
 */
package axs.gui.apps.biometric.suprema.sfr300sv2.driver;

import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

public interface UFMatcherClass extends Library {

	int UFM_Create(PointerByReference phMatcher);

	int UFM_Delete(Pointer hMatcher);

	int UFM_Verify(Pointer hMatcher, byte[] pTemplate1, int nTemplate1Size, byte[] pTemplate2, int nTemplate2Size,
			IntByReference bVerifySucceed);
}
