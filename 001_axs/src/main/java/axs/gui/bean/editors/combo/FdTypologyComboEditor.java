/*
 * Builds the list of field-device typologies a combo box offers, chosen by the edited bean's type,
 * and reacts to a new pick by showing, hiding or adjusting related property editors.
 * getComboValues switches on getBeanType to a builder method, and each builder wraps typology byte
 * codes in IdItems through newIdItem, which takes display names from FdTypologyUtils. The chosen
 * array is sorted before it is returned. comboValueChanged reads the selected id, stops unless it
 * has the READER capability, then drives sibling editors by name through setVisible and execute
 * according to Capability flags. print turns a numeric value into its typology name, falling back
 * to the superclass.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.FdTypologyUtils;
import axs.gui.util.GuiProperties;
import axs.gui.util.IdItem;
import axs.util.MathUtils;
import axs.wsm.beans.Capability;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtFieldDeviceBean;

import java.util.Arrays;
import java.util.LinkedList;

public class FdTypologyComboEditor extends IdItemComboEditor {

    private static final boolean CHECK_FOR_BIOMETRIC_CAPABILITY = false;

    /**
     * True only when the current value is a non-null Byte equal to 39 or 41; null gives false, and
     * a value of another type fails the Byte cast with ClassCastException. comboValueChanged uses
     * it to decide whether decodeType is shown.
     */
    public boolean isEmbeddedProximityReader() {
        Byte fdVal = (Byte) getValue();
        return fdVal != null && (fdVal.byteValue() == 39 
                || fdVal.byteValue() == 41);
    }

    @Override
    protected Object[] getComboValues() {
        IdItem[] items;
        // Bean types not matched here, like the explicit group that yields new IdItem[0], leave
        // the combo with no choices.
        switch (getBeanType()) {
        case 32:
            items = getReaderTypes();
            break;
        case 36:
            items = getDisplayReaderTypes();
            break;
        case 37:
            items = getConverterTypes();
            break;
        case 137:
        case 165:
            items = getX1Types();
            break;
        case 186:
            items = getPlateReaderTypes();
            break;
        case 191:
            items = getFdRalTypes();
            break;
        case 176:
            items = getIsoPointTypes();
            break;
        case 203:
            items = getFdRfid4Types();
            break;
        case 204:
            items = getFdRfid5Types();
            break;
        case 179:
            items = getFdRfid4KTypes();
            break;
        case 201:
            items = getFdRfid5KTypes();
            break;
        case 197:
            items = getHidRP10ReaderTypes();
            break;
        case 202:
            items = getAR40sReaderTypes();
            break;
        case 198:
            items = getHidRPK40ReaderTypes();
            break;
        case 227:
            items = getTecnoalarmTypes();
            break;
        case 199:
            items = getHidRKL55ReaderTypes();
            break;
        case 88:
        case 138:
        case 174:
        case 175:
        case 190:
        case 205:
        case 206:
        case 220:
        case 226:
        case 155:
        case 164:
        case 172:
        case 173:
        case 184:
        case 185:
            items = new IdItem[0];
            break;
        case 35:
            items = getKeyboardTypes();
            break;
            // -----------------------------------
            // Plate Reader
            // -----------------------------------
        case 252:
            items = getFalconPlateReaderTypes();
            break;
        case 258:
            items = getSeleaPlateReaderTypes();
            break;
        case 240:
            items = getPlateReaderBasicTypes();
            break;
        default:
            items = new IdItem[0];
        }
        // Sorts in place by IdItem's natural ordering, so the order in which builders add codes
        // does not set the display order; this needs IdItem to be Comparable once two or more
        // items are present, and an empty array is left as is.
        Arrays.sort(items);
        return items;
    }

    private IdItem[] getKeyboardTypes() {
        return new IdItem[] { newIdItem((byte) 6) };
    }

    private boolean isBiometricCapable() {
        return true;
    }

    /**
     * A code that FdTypologyUtils cannot name throws NullPointerException with the code in the
     * message, so one unmapped code in any builder makes the whole getComboValues call fail
     * instead of showing a blank entry.
     */
    private IdItem newIdItem(byte typologyId) {
        String name = axs.gui.util
                .FdTypologyUtils.typologyToString(typologyId);
        if (name != null) {
            return new IdItem(typologyId, name);
        } else {
            throw new NullPointerException("Invalid typo: " + typologyId);
        }
    }

    /**
     * The list length varies: the fixed codes come first, then six biometric codes when
     * isBiometricCapable is true, then six more only when GuiProperties.isDebug() is set, then the
     * last fixed codes; debug mode therefore shows six extra entries.
     */
    private IdItem[] getReaderTypes() {
        LinkedList<IdItem> list = new LinkedList<IdItem>();
        list.add(newIdItem((byte) 3));
        list.add(newIdItem((byte) 2));
        list.add(newIdItem((byte) 9));
        list.add(newIdItem((byte) 11));
        list.add(newIdItem((byte) 13));
        list.add(newIdItem((byte) 7));
        list.add(newIdItem((byte) 19));
        list.add(newIdItem((byte) 21));
        list.add(newIdItem((byte) 54));
        list.add(newIdItem((byte) 84));
        list.add(newIdItem((byte) 38));
        list.add(newIdItem((byte) 62));
        list.add(newIdItem((byte) 43));
        list.add(newIdItem((byte) 48));
        list.add(newIdItem((byte) 56));
        list.add(newIdItem((byte) 60));
        list.add(newIdItem((byte) 61));
        if (isBiometricCapable()) {
            list.add(newIdItem((byte) 32));
            list.add(newIdItem((byte) 33));
            list.add(newIdItem((byte) 34));
            list.add(newIdItem((byte) 35));
            list.add(newIdItem((byte) 36));
            list.add(newIdItem((byte) 51));
        }
        if (GuiProperties.isDebug()) {
            list.add(newIdItem((byte) 20));
            list.add(newIdItem((byte) 30));
            list.add(newIdItem((byte) 47));
            list.add(newIdItem((byte) 50));
            list.add(newIdItem((byte) 92));
            list.add(newIdItem((byte) 93));
        }
        list.add(newIdItem((byte) 15));
        list.add(newIdItem((byte) 39));
        list.add(newIdItem((byte) 40));
        list.add(newIdItem((byte) 41));
        list.add(newIdItem((byte) 42));
        list.add(newIdItem((byte) 90));
        list.add(newIdItem((byte) 91));
        list.add(newIdItem((byte) 101));
        
      return (IdItem[]) list.toArray(new IdItem[list.size()]);
    }

    private IdItem[] getPlateReaderTypes() {
        return new IdItem[] { newIdItem((byte) 78) };
    }
    private IdItem[] getPlateReaderBasicTypes() {
        return new IdItem[] { newIdItem((byte) 111) };
    }

    private IdItem[] getFalconPlateReaderTypes() {
        return new IdItem[] { newIdItem((byte) 113) };
    }

    private IdItem[] getSeleaPlateReaderTypes() {
        return new IdItem[] { newIdItem((byte) 115) };
    }
    /**
     * Fixed arrays like this one are rebuilt on each call; some codes appear in more than one
     * builder, for example 71 here and in getIsoPointTypes, and 84 in both getReaderTypes and
     * getFdRfid4Types.
     */
    private IdItem[] getDisplayReaderTypes() {
        return new IdItem[] { 
                newIdItem((byte) 5),
                newIdItem((byte) 4),
                newIdItem((byte) 10), 
                newIdItem((byte) 14),
                newIdItem((byte) 12), 
                newIdItem((byte) 58),
                newIdItem((byte) 71) };
    }

    private IdItem[] getConverterTypes() {
        return new IdItem[] { 
                newIdItem((byte) 8), 
                newIdItem((byte) 37) };
    }

    private IdItem[] getX1Types() {
        return new IdItem[] { 
                newIdItem((byte) 45), 
                newIdItem((byte) 49), 
                newIdItem((byte) 112), 
                newIdItem((byte) 66) };
    }

    private IdItem[] getIsoPointTypes() {
        return new IdItem[] { 
                newIdItem((byte) 71) };
    }

    private IdItem[] getFdRalTypes() {
        return new IdItem[] { 
                newIdItem((byte) 81) };
    }

    private IdItem[] getHidRP10ReaderTypes() {
        return new IdItem[] { 
                newIdItem((byte) 85) };
    }

    private IdItem[] getHidRPK40ReaderTypes() {
        return new IdItem[] { 
                newIdItem((byte) 86) };
    }

    private IdItem[] getHidRKL55ReaderTypes() {
        return new IdItem[] { 
                newIdItem((byte) 87) };
    }

    private IdItem[] getAR40sReaderTypes() {
        return new IdItem[] { 
                newIdItem((byte) 89) };
    }
    
    private IdItem[] getFdRfid4KTypes() {
        return new IdItem[]{newIdItem((byte) 73)};
    }

    private IdItem[] getFdRfid5KTypes() {
        return new IdItem[] { 
                newIdItem((byte) 88) };
    }

    private IdItem[] getFdRfid4Types() {
        return new IdItem[] { 
                newIdItem((byte) 84) };
    }

    private IdItem[] getFdRfid5Types() {
        return new IdItem[] { 
                newIdItem((byte) 94) };
    }

    /**
     * The trailing comma after the last element is legal Java and adds no element, so this returns
     * seven items, codes 104 to 110.
     */
    private IdItem[] getTecnoalarmTypes() {
        return new IdItem[] { 
                newIdItem((byte) 104), 
                newIdItem((byte) 105), 
                newIdItem((byte) 106), 
                newIdItem((byte) 107), 
                newIdItem((byte) 108),
                newIdItem((byte) 109),
                newIdItem((byte) 110),};
    }
    @Override
    protected int getPreferredWidth() {
        return 300;
    }

    @Override
    protected void comboValueChanged() {
        // The superclass handler runs first; only after it is the selection read back with
        // getSelectedId.
        super.comboValueChanged();
        // The narrowing cast keeps the low eight bits, so an id above 127 turns negative, for
        // example 200 becomes -56. If the type lacks the READER capability the method returns at
        // once and no editor below is touched.
        byte fdType = (byte) getSelectedId();
        
        //Capability Consistency Check
        if(!Capability.is(fdType, Capability.READER)){return;}

        //Property Visibility
        setVisible( "readerLibID", Capability.is(fdType, Capability.LIB_ID));
        // readerLibID and groupCardEncoding depend on the same LIB_ID test with opposite results,
        // so exactly one of the two is visible.
        setVisible( "groupCardEncoding", !Capability.is(fdType, Capability.LIB_ID));
        // The visibility set here is what the link-settings block further down checks with
        // le.isVisible().
        setVisible( "linkSettings", Capability.isNot(fdType, Capability.NO_ADDRESS));
        // Outside debug mode the antiManumission editor's visibility is not updated and stays as
        // it was before.
        if (GuiProperties.isDebug()) {
            setVisible( "antiManumission", Capability.isNot(fdType, Capability.NO_ANTI_MANUMISSION));
        }
        setVisible( "powerSupply", Capability.isNot(fdType, Capability.NO_POWER_SUPPLY));
        setVisible( "swipeFilterTime", Capability.isNot(fdType, Capability.NO_SWIPE_FILTER_TIME));
        setVisible( "enhancedMode", Capability.is(fdType, Capability.EMBEDDED));
        setVisible( "swipeFilterDropVersus", Capability.isNot(fdType, Capability.NO_VERSUS));
        setVisible( "notifyForced", Capability.is(fdType, Capability.NOTIFY_FORCED));
        
        // Pairs with swipeFilterDropVersus above: when NO_VERSUS holds that editor is hidden and
        // swipeConversion is forced to mono versus, otherwise it is shown and forced to double
        // versus.
        if (Capability.is(fdType, Capability.NO_VERSUS)) {
			execute("swipeConversion", "forceMonoVersus");
		} else {
			execute("swipeConversion", "forceDoubleVersus");
		}
        setVisible( "entryExitWritten", Capability.is(fdType, Capability.DISPLAY));
        
        // All three biometric editors share one test, so they appear or disappear together.
        setVisible( "authorizeNonSignificativeOperativeLocation", Capability.isBiometricModality(fdType));
        setVisible( "operativeLocationId", Capability.isBiometricModality(fdType));
        setVisible( "biometricModality", Capability.isBiometricModality(fdType));
        
        // Checked in order FULL, SIMPLE, MONO, NO_KEY and only the first matching flag runs its
        // action; a type with none of them gets no biometricModality action at all.
        if (Capability.is(fdType, Capability.BIOMETRIC_MODALITY_FULL)) {
        	execute("biometricModality", "forceFullModality");
        } else if (Capability.is(fdType, Capability.BIOMETRIC_MODALITY_SIMPLE)) {
        	execute("biometricModality", "forceSimpleModality");
        } else if (Capability.is(fdType, Capability.BIOMETRIC_MODALITY_MONO)) {
        	execute("biometricModality", "forceMonoModality");
        } else if (Capability.is(fdType, Capability.BIOMETRIC_MODALITY_NO_KEY)) {
        	execute("biometricModality", "forceNoKeyModality");
        }

        
        //Init Link Settings
        PropertyEditor le = getEditor( "linkSettings");
        if (le != null){
            if(le.isVisible()) {
                // Only reached when a linkSettings editor exists and is visible; the bean must be
                // an ExtFieldDeviceBean or the cast throws, and the editor is flagged as changed
                // only while the device's link settings are not set.
                ExtFieldDeviceBean fd = (ExtFieldDeviceBean) getBean();
                if (fd.getLinkSettings().isNotSet()) {
                    le.setPropertyChanged( true);
                }
            }
            
        }
	// Unlike the other checks, this reads getValue through isEmbeddedProximityReader rather than
	// the fdType read above.
	setVisible( "decodeType", isEmbeddedProximityReader());

	boolean isWiegandImpinj = false;
	// Codes 56, 60 and 61, which getReaderTypes also offers, show impinjSettings and pick the
	// Impinj port-number action on linkSettings; every other reader type shows no impinjSettings
	// and gets the default port number.
	if ( (fdType == 56)
			|| (fdType == 60)
			|| (fdType == 61) ) {
		isWiegandImpinj = true;
	}
	setVisible( "impinjSettings", isWiegandImpinj);

	if (isWiegandImpinj) {
		execute( "linkSettings", "forcePortNumberImpinj");
	} else {
		execute( "linkSettings", "forcePortNumberDefault");
	}
        setVisible( "random", Capability.is(fdType, Capability.RANDOM));
    }

    /**
     * Any Number is narrowed with MathUtils.getByte on its int value and looked up; a non-number,
     * or a code FdTypologyUtils cannot name, falls back to the superclass's print.
     */
    @Override
    public String print(ExtCoreBean bean, Object value) {
        if(value instanceof Number)
        {
            Number typeNumber = (Number) value;
            String type = axs.gui.util
                    .FdTypologyUtils.typologyToString(
                            MathUtils.getByte(typeNumber.intValue()));
            if(type != null)
            {
                return type;
            }
        }
        return super.print(bean, value);
    }
}
