/*
 * Extends the periodical timer settings editor with a button that asks a device for its
 * transactions immediately. For an ExtTraxDeviceBean the button goes into the inherited panel
 * after a spacer, and its enabled state is set in build and recomputed on every refresh. Any other
 * bean gets the transaction settings of a new TraxDeviceBean as its value instead.
 */
package axs.gui.bean.editors.text;

import axs.gui.swing.AxsButton;
import axs.gui.util.IdItem;
import axs.object.beans.TraxDeviceBean;
import axs.wsm.beans.ExtLegacyDeviceBean;
import axs.wsm.beans.ExtTraxDeviceBean;

import javax.swing.Box;

/**
 * Estensione del PeriodicalTimerSettingsEditor per la gestione dell'upload delle transazioni.
 * Per i device Trax aggiunge un pulsante per l'interrogazione immediata del device.
 */

public class TransactionSettingsPeriodicalEditor extends PeriodicalTimerSettingsEditor
{
    private AxsButton button;

    public TransactionSettingsPeriodicalEditor() {
        super();
    }

    public TransactionSettingsPeriodicalEditor(IdItem[] items) {
        super(items);
    }

    public void build()
    {
        super.build();
        if(getBean() instanceof ExtTraxDeviceBean)
        {
            // Modem-linked devices use the collectData operation, the others getBatchTransactions;
            // both share the same label key.
            String operation = ((ExtTraxDeviceBean) getBean()).isModemLink()? "collectData" : "getBatchTransactions";
            short beanType =  getBeanType();
            int beanId = getBeanId();

            panel.add(Box.createHorizontalStrut(100));
            button = getFunctionButton(operation, "LegacyDevice.getTransactionsNow", beanType, beanId);
            panel.add(button);
            if(button != null && getBean() != null && getBean() instanceof ExtLegacyDeviceBean)
            {
                // The button is enabled only for a bean with a positive id that is enabled;
                // refresh repeats the same test so the state follows later changes.
                final boolean testEnabled = getBeanId() > 0 && ((ExtLegacyDeviceBean) getBean()).isEnabled();
                button.setEnabled( testEnabled );
            }
        }else{
        		super.setValue((new TraxDeviceBean()).getTransactionSettings());
        }
        // Reapplies the current visibility so the components added above follow it.
        setVisible(isVisible());
    }

    protected void refresh(boolean iconChanged)
    {
        if(button != null && getBean() != null && getBean() instanceof ExtLegacyDeviceBean)
        {
            final boolean testEnabled = getBeanId() > 0 && ((ExtLegacyDeviceBean) getBean()).isEnabled();
            button.setEnabled( testEnabled );
        }
        super.refresh(iconChanged);
    }

}
