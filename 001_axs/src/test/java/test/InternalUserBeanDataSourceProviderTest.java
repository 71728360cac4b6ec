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
	public void listsTheFieldsOfTheInternalUserToTheDesigner() throws Exception {
		JRDataSourceProvider provider = (JRDataSourceProvider) Class.forName("test.InternalUserBeanDataSourceProvider")
				.getDeclaredConstructor().newInstance();
		assertTrue(provider.supportsGetFieldsOperation());

		Map<String, String> fields = new HashMap<String, String>();
		for (JRField field : provider.getFields(null)) {
			fields.put(field.getName(), field.getValueClassName());
		}
		assertEquals(String.class.getName(), fields.get("lastname"));
		assertEquals(String.class.getName(), fields.get("firstname"));
		assertEquals(String.class.getName(), fields.get("identifier"));
		assertEquals(Boolean.class.getName(), fields.get("enabled"));
	}
}
