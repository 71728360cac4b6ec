package axs.gui.bean.editors.button;

import axs.gui.bean.AxsPropertyUtils;
import axs.gui.swing.AxsCheckBox;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Editor che permette la modifica di un array di booleani -
 * per poter usare questo editor bisogna creare una sottoclasse che
 * ridefinisce il metodo <code>getLabels()</code>
 */
public abstract class BooleanArrayEditor extends ToggleButtonEditor
        implements ItemListener {

    /**
     * I check box che compongono l'editor
     */
    private JCheckBox[] buttons;

    // Contenuto

    private JPanel panel;

    /**
     * Restituisce il pannello che sotto forma di check box
     * mostra l'insieme dei boolean
     */
    public JComponent getTogglePanel() {
        if (panel == null) createTogglePanel();
        return panel;
    }

    /**
     * Restituisce le stringhe che devono essere mostrate
     * nell'editor e che serviranno come etichette per i check
     * box
     */
    protected abstract String[] getLabels();

    /**
     * Crea il pannello che mostra in forma di check box
     * gli stati dei boolean
     */
    private void createTogglePanel() {
        panel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        String[] value = getLabels();
        buttons = new JCheckBox[value.length];
        gbc.anchor = GridBagConstraints.FIRST_LINE_START;
        gbc.insets.top = 1;
        gbc.insets.left = 0;
        gbc.insets.bottom = 0;
        gbc.insets.right = 5;
        // Costruisco il pannello,
        // con un'etichetta per ciascun booleano
        for (int i = 0; i < buttons.length; ++i) {
            gbc.gridy = i;
            gbc.gridx = 0;
            panel.add(AxsPropertyUtils.newPropertyLabel(value[i]), gbc);
            AxsCheckBox button = new AxsCheckBox();
            buttons[i] = button;
            gbc.gridx = 1;
            panel.add(button, gbc);
        }
    }

    // Getter e Setter

    public Object getValue() {
        boolean[] result = new boolean[buttons.length];
        for (int i = 0; i < buttons.length; ++i) {
            result[i] = buttons[i].isSelected();
        }
        return result;
    }

    public void setValue(Object value) {
        for (int i = 0; i < buttons.length; ++i) {
            boolean[] da = (boolean[]) value;
            buttons[i].setSelected(da[i]);
        }
    }

    // Listen

    public void arm() {
        if (!this.isArmed()) {
            for (int i = 0; i < buttons.length; ++i) {
                buttons[i].addItemListener(this);
            }
        }
        super.arm();
    }

    public void destroy() {
        if (this.isArmed()) {
            for (int i = 0; i < buttons.length; ++i) {
                buttons[i].removeItemListener(this);
            }
        }
        super.destroy();
    }

    // Altro

    public void setReadOnly(boolean set) {
        // Abilita i check box quando l'editor non e' in sola lettura
        // e in tal caso lo arma
        setEnabled(!set);
        if (!set) {
            arm();
        }
        super.setReadOnly(set);
    }

    /**
     * Dato che non c'e' il bottone da fare abilitare/disabilitare,
     * dobbiamo gestire i check-box (che si trovano nel pannello)
     */
    public void setEnabled(boolean b) {
        for (int i = 0; i < buttons.length; ++i) {
            buttons[i].setEnabled(b);
        }
    }

    /*****************************************************************************
     * LISTENERS
     *****************************************************************************/

    public void itemStateChanged(ItemEvent ie) {
        setPropertyChanged(true);
    }

}
