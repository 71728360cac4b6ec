/*
 * Feeds a list of post-evacuation records to JasperReports one row at a time. next() moves an
 * iterator over the list into current, and getFieldValue maps each report field name to a getter
 * of current or to a derived string. The assembly-point text uses a date pattern and locale taken
 * from resources, or an exception message chosen by code.
 */
package axs.gui.report.datasource;

import axs.gui.managers.ResourceAdapter;
import axs.gui.managers.ResourceManager;
import axs.util.PostEvacuationDataEvol;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

public class JRPostEvacuationDataSource implements JRDataSource {

	private final List <PostEvacuationDataEvol> list;
	private final Iterator <PostEvacuationDataEvol> iter;
	private PostEvacuationDataEvol current;
	private boolean hasNext;
	private final SimpleDateFormat dateFormat;

    public JRPostEvacuationDataSource(Object object) {
    	super();
    	dateFormat = new SimpleDateFormat(
    			ResourceManager.getString("DateFormat.mediumDateTime"), 
    			ResourceAdapter.instance().getLocale());
		// The argument must be a List; anything else makes this cast fail at construction.
		list = (List <PostEvacuationDataEvol>)object;
		iter = list.iterator();
	}
    
    
	/**
	 * Valid only after next() has returned true. Before the first call or after the last one,
	 * current is null and any matching field throws. Field names not listed here yield null.
	 */
	public Object getFieldValue(JRField field) throws JRException {
		
    	if (checkFieldName(field, "userSurname"))
			return current.getUserSurname();
    	if (checkFieldName(field, "userFirstname"))
			return current.getUserFirstname();
    	if (checkFieldName(field, "userIdentifier"))
			return current.getUserIdentifier();
    	if (checkFieldName(field, "emergencyManager"))
			return current.isEmergencyManager();
    	if (checkFieldName(field, "userType"))
			return current.getUserType();
    	
    	if (checkFieldName(field, "enterTime"))
			return current.getEnterTime();
    	
    	if (checkFieldName(field, "zoneName"))
			return current.getZoneName();
    	
    	
    	if (checkFieldName(field, "assemblyPointName"))
			return buildAssemblyPointName();
    	
    	// "Header" and "empty" both return whether the current record is empty.
    	if (checkFieldName(field, "Header"))
			return current.isEmpty();
    	
    	if (checkFieldName(field, "companyName"))
    		return current.getCompanyName();
    	
    	if (checkFieldName(field, "empty"))
			return current.isEmpty();
    	
    	// True for any non-zero code, which is the same test that switches buildAssemblyPointName
    	// to its exception text.
    	if (checkFieldName(field, "exception"))
			return (current.getExceptCode() != 0);
    	
    	
    	return null;
	}

    private boolean checkFieldName(JRField field, String cmp){
    	return (cmp.equals(field.getName()));
    }
    
	public boolean next() throws JRException {
		// A null element in the list ends iteration early, because it cannot be told apart from
		// reaching the end of the list.
		current = iter.hasNext() ? iter.next() : null;
			
		hasNext = (current != null);
			
		return hasNext;
	}	

	/**
	 * in caso di eccezione la chiave viene sostitutita con la descrizione 
	 * dell'eccezione.
	 * in caso di evacuato vuoto si appone la stringa di risorsa
	 * "PostEvacuation.list.empty" al nome dell'assembly point
	 * in notmal case stringa composta da:
	 * nome assembly piont + [data dell'evacuazione formattata]
	 */
	private String buildAssemblyPointName() {
		
		if (current.getExceptCode() == 0)
		{
			String s = current.getAssemblyPointName() + "[" 
			+ dateFormat.format(new Date(current.getEvacuationDate())) + "]";
			
			if (current.isEmpty())
			{
				s += ResourceManager.getString("PostEvacuation.list.empty");
			}
			
			return s;
		}
		else
		{
			// Example: exception code 2 gives the xpt name, a space, and then the
			// "PostEvacuation.exception.remote" text.
			return current.getXptName() + " " + excepCode();
		}
		
	}
		
	private String excepCode()
	{
		String rs;
		switch (current.getExceptCode())
		{
		case 1:
			rs = ResourceManager.getString("PostEvacuation.exception.fileNotFound");
			break;
		case 2:
			rs = ResourceManager.getString("PostEvacuation.exception.remote");
			break;
		case 4:
			rs = ResourceManager.getString("PostEvacuation.exception.unreachable");
			break;
		// Codes other than 1, 2 and 4, such as 3, fall back to the generic message.
		default:
			rs = ResourceManager.getString("PostEvacuation.exception.generic");
		}
		return rs;
	}
}
