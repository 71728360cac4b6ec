/*
 * Acronym editor that routes S81 beans through S81Checker with argument 2 and sends all other
 * beans through the parent acronym rules.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.exceptions.FormException;

public class ZoneAcronymTextEditor extends AdvancedAcronymTextEditor {

    /**
     * Checks that the acronym is valid; S81 objects follow the S81 acronym rules.
     */
    public boolean checkValidity() throws FormException {
        if (S81Checker.isS81Object(getBean())) {
        	try {
        		// A FormException passes through unchanged; any other Throwable becomes the
        		// generic invalid-zone FormException.
        		return S81Checker.checkAcronym(this.textField.getText().trim(), 2);
        	} catch (FormException ex) {
        		throw ex;
        	} catch (Throwable e) {
        		throw new FormException("FormException.s81.invalid.zone");
        	}
        }
        return super.checkValidity();
    }

    @Override
    public void setValue(Object obj) {
    	if (S81Checker.isS81Object(getBean())) {
    		// A null value is treated as the empty string before S81Checker formats it.
    		String acro = obj == null ? "" : obj.toString();
            this.textField.setText(S81Checker.setAcronym(acro, 2));
    	} else {
    		super.setValue(obj);
    	}
    }
}
