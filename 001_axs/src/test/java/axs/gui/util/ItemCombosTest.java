package axs.gui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import axs.gui.bean.editors.combo.PriorityComboEditor;

import java.util.Arrays;

import javax.swing.JComboBox;

import org.junit.Test;

public class ItemCombosTest {

	@Test
	public void combosSelectAndGiveBackItemsById() {
		IdItem[] items = { new IdItem(2, "card only"), new IdItem(5, "card or code"), new IdItem(1, "and pin") };
		Arrays.sort(items);
		JComboBox combo = new JComboBox(items);
		// The third argument decides what happens to a missing id: with false the current
		// selection is kept, with true it falls back to the first item, here id 1. Both calls
		// still return false.
		assertTrue(GuiUtils.selectId(combo, 5, true));
		assertEquals(5, ((IdItem) combo.getSelectedItem()).getId());
		assertFalse(GuiUtils.selectId(combo, 9, false));
		assertEquals(5, ((IdItem) combo.getSelectedItem()).getId());
		assertFalse(GuiUtils.selectId(combo, 9, true));
		assertEquals(1, ((IdItem) combo.getSelectedItem()).getId());

		PriorityComboEditor editor = new PriorityComboEditor();
		editor.build();
		editor.setValue(Integer.valueOf(2));
		assertEquals(Integer.valueOf(2), editor.getValue());
		assertEquals(2, editor.getSelectedId());
	}

	@Test
	public void itemsAreEqualByTheirKey() {
		// IdItem equality uses only the id and ignores the text. TypedIdItem also compares the
		// type.
		assertEquals(new IdItem(3, "a"), new IdItem(3, "b"));
		assertFalse(new TypedIdItem((short) 1, 3, "a").equals(new TypedIdItem((short) 2, 3, "a")));
		JComboBox combo = new JComboBox(new StringItem[] { new StringItem("", "none"), new StringItem("AL", "Alessandria") });
		// A StringItem built from the key alone selects the matching item, and the empty key is a
		// valid item.
		combo.setSelectedItem(new StringItem("AL"));
		assertEquals("Alessandria", combo.getSelectedItem().toString());
		assertTrue(GuiUtils.selectStringItem(combo, ""));
		assertEquals(0, combo.getSelectedIndex());
	}
}
