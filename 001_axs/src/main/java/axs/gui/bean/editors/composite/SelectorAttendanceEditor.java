/*
 * Edits a SelectorAttendance value through a combo on its "policy" property and one card per
 * policy. Each card returns a whole SelectorAttendance: RETROACTIVE pairs its policy with the
 * spinner's minutes, while DO_NOTHING shows a fixed value with a zero timeout.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.ConstantComponentEditor;
import axs.gui.bean.editors.spinner.BoundedSpinnerEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.renderer.EnumComboRenderer;
import axs.object.beans.SelectorAttendance;

public class SelectorAttendanceEditor extends ComboCardPaneEditor {
	
	public SelectorAttendanceEditor() {
		setCompositeType(SelectorAttendance.class);
		setComboProperty("policy");
		setComboRenderer(EnumComboRenderer.create(SelectorAttendance.Policy.class, "Selector.settings.attendancePolicy"));
	}
	
	@Override
	protected void addPanes() {
		add(SelectorAttendance.Policy.RETROACTIVE, new AttendanceTimeoutSpinner(SelectorAttendance.Policy.RETROACTIVE));
		// DO_NOTHING takes no input; its card always yields the constant value with timeout 0.
		add(SelectorAttendance.Policy.DO_NOTHING, new ConstantComponentEditor("", new SelectorAttendance((byte) 0, SelectorAttendance.Policy.DO_NOTHING)));
	}
	
	/**
	 * Minute spinner bounded to 1 to 120 and reset to 5 on build; it converts between
	 * SelectorAttendance and the spinner's number, keeping the policy it was created with.
	 */
	private static class AttendanceTimeoutSpinner extends BoundedSpinnerEditor {
		private final SelectorAttendance.Policy policy; 		
		public AttendanceTimeoutSpinner(SelectorAttendance.Policy policy) {
			super(1, 120, ResourceManager.getString("Selector.settings.attendance.timeout"));
			this.policy = policy;
		}
		
		@Override
		public void build() {
			super.build();
			spinner.setValue(new Byte((byte) 5));
		}
	
		@Override
		public Object getValue() {
			// The spinner may report any Number; values inside the 1 to 120 bounds fit in a byte,
			// so byteValue keeps them unchanged.
			byte timeOutMinutes = ((Number) super.getValue()).byteValue();		
			return new SelectorAttendance(timeOutMinutes, policy);
		}
	
		@Override
		public void setValue(Object value) {
			// Only the timeout reaches the spinner; the policy of the incoming value is dropped,
			// and getValue rebuilds the value with this card's own policy.
			super.setValue(Byte.valueOf(((SelectorAttendance) value).getTimeoutMinutes()));
		}

	}
	
}
