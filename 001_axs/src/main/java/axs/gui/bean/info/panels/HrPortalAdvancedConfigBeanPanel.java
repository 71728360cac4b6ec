/*
 * Builds the HR portal advanced configuration panel. addProperties registers seven connection
 * settings, each through a one-call addProperty with a display key in the HrPortal namespace. Four
 * of them use the nested spinner editors defined below, and each of those editors only overrides
 * the minimum, maximum and preferred width of SpinnerEditor. None of the registrations depends on
 * debug mode or user rights.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.spinner.SpinnerEditor;
import axs.gui.bean.editors.text.HrPortalSslPolicyEditor;
import axs.gui.bean.editors.text.PasswordWithoutConfirmTextEditor;
import axs.gui.bean.editors.text.RetryAttemptsNumberTextEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

public class HrPortalAdvancedConfigBeanPanel extends ConfigBeanPanel implements 
ProfileConstants {

	public HrPortalAdvancedConfigBeanPanel(ObjectBeanInfo parent) {
		super(parent);
	}

	/**
	 * Five of the seven calls pass 4 as a fourth argument, while the two timeout entries use the
	 * three-argument overload.
	 */
	@Override
	protected void addProperties() throws IntrospectionException {
		// the SSL Policy Certificate
		addProperty("sslPolicyCertificate", "HrPortal.sslPolicyCertificate",
				HrPortalSslPolicyEditor.class, 4);

		// the Keep Alive Interval
		addProperty("interval", "HrPortal.keepAlive.interval", 
				IntervalNumberEditor.class, 4);
		
		// the Retry Interval
		addProperty("retryInterval", "HrPortal.keepAlive.retryInterval", 
				RetryIntervalNumberEditor.class, 4);
		
		// the Retry Attempts Number
		addProperty("retryAttempts", "HrPortal.keepAlive.retryAttempts", 
				RetryAttemptsNumberTextEditor.class, 4);
		
		// the Connection Timeout
		addProperty("connectionTimeout", "HrPortal.connectionTimeout", 
				ConnectionTimeoutEditor.class);
		
		// the Wait Timeout
		addProperty("dataWaitTimeout", "HrPortal.dataWaitTimeout", 
				DataWaitTimeoutEditor.class);
		
		// the Enable SSO MD5 Encoding
		addProperty("ssoMD5Encode", "HrPortal.ssoMD5Encode", 
				PasswordWithoutConfirmTextEditor.class, 4);
	}
	
    public String getPanelName()
    {
    	// Returns the same name as the FC and FM advanced configuration panels.
    	return "advancedConfigurationPanel";
    }
	
	//inside editor for retry interval property 
		public static class RetryIntervalNumberEditor extends SpinnerEditor {
			/**
			 * Reports 2 as the minimum and 50 as the maximum, a narrower range than the keep-alive
			 * interval's 5 to 600.
			 */
			public RetryIntervalNumberEditor() { }
			
			@Override
			public int getMinValue() {
				return 2;
			}
			
			@Override
			public int getMaxValue() {
				return 50;
			}
			
			@Override
			protected int getPreferredWidth() {
				return 160;
			}

		}
	
	/**
     * Inside editor for interval property 
     */
    public static class IntervalNumberEditor extends SpinnerEditor 
    {
    	/**
    	 * The keep-alive interval editor reports bounds of 5 and 600 with a preferred width of
    	 * 160, the same width every spinner here uses.
    	 */
    	public IntervalNumberEditor() { }
    	
    	@Override
    	public int getMinValue() {
    		return 5;
    	}
    	
    	@Override
    	public int getMaxValue() {
    		return 600;
    	}
    	
    	@Override
    	protected int getPreferredWidth() {
            return 160;
        }
    }
	
    /**
     * Inside editor for connection timeout property 
     */
    public static class ConnectionTimeoutEditor extends SpinnerEditor 
    {
    	/**
    	 * The connection timeout is bounded by 1 and 60, a tenth of the 600 maximum allowed for
    	 * the data wait timeout.
    	 */
    	public ConnectionTimeoutEditor() { }
    	
    	@Override
    	public int getMinValue() {
    		return 1;
    	}
    	
    	@Override
    	public int getMaxValue() {
    		return 60;
    	}
    	
    	@Override
    	protected int getPreferredWidth() {
            return 160;
        }
    }

    /**
     * Inside editor for data wait timeout property 
     */
    public static class DataWaitTimeoutEditor extends SpinnerEditor 
    {
    	/**
    	 * Shares its lower bound of 1 with the connection timeout editor but allows up to 600.
    	 */
    	public DataWaitTimeoutEditor() { }
    	
    	@Override
    	public int getMinValue() {
    		return 1;
    	}
    	
    	@Override
    	public int getMaxValue() {
    		return 600;
    	}
    	
    	@Override
    	protected int getPreferredWidth() {
            return 160;
        }
    }
}
