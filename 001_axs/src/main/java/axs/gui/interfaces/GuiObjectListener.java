package axs.gui.interfaces;

import axs.client.event.AuthorizationRequestChangeListener;
import axs.client.event.CameraChangeListener;
import axs.client.event.ExportTransactionFlowEventListener;
import axs.client.event.IObjectListener;
import axs.client.event.ObjectListener;
import axs.client.event.TransactionCameraEventListener;
import axs.client.event.WsmZoneCounterEventListener;
import axs.client.event.WsmZoneCounterRegister;

/**
 *
 * GUI layer for execution Listener
 */
public interface GuiObjectListener extends ObjectListener, 
		CameraChangeListener, AuthorizationRequestChangeListener, 
		IObjectListener, Validable, WsmZoneCounterEventListener, 
		WsmZoneCounterRegister, TransactionCameraEventListener, ExportTransactionFlowEventListener {
	
}
