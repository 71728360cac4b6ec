package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSourceProvider;
import net.sf.jasperreports.engine.JRField;

import org.junit.Test;

public class InternalUserBeanDataSourceProviderTest {

	@Test
	public void listsTheFieldsOfEachEntityToTheDesigner() throws Exception {
		Map<String, String> internal = fields("InternalUser");
		assertEquals(String.class.getName(), internal.get("lastname"));
		assertEquals(String.class.getName(), internal.get("firstname"));
		assertEquals(String.class.getName(), internal.get("identifier"));
		assertEquals(Boolean.class.getName(), internal.get("enabled"));
		assertEquals(String.class.getName(), fields("ExternalUser").get("lastname"));
		assertEquals(String.class.getName(), fields("Visitor").get("lastname"));
		assertEquals(String.class.getName(), fields("Card").get("clearCode"));
		assertEquals(String.class.getName(), fields("Vehicle").get("name"));
	}

	private static Map<String, String> fields(String entity) throws Exception {
		// Each provider is found by the name test.<Entity>BeanDataSourceProvider and needs a
		// no-argument constructor.
		JRDataSourceProvider provider = (JRDataSourceProvider) Class.forName("test." + entity + "BeanDataSourceProvider")
				.getDeclaredConstructor().newInstance();
		assertTrue(provider.supportsGetFieldsOperation());
		Map<String, String> fields = new HashMap<String, String>();
		// getFields is called with null, so these providers must list their fields without a
		// report.
		for (JRField field : provider.getFields(null)) {
			// This maps each field name to its value class name, for example enabled to
			// java.lang.Boolean.
			fields.put(field.getName(), field.getValueClassName());
		}
		return fields;
	}
}
