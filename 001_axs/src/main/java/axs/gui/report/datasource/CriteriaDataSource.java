package axs.gui.report.datasource;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.dto.AbstractCriteriaResultsDTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRewindableDataSource;

import org.apache.commons.lang.ObjectUtils;

/**
 * Jasper data source for paged results from remote criteria
 */
public class CriteriaDataSource implements JRRewindableDataSource {

	private Criteria criteria;
	private Map columns;
	
	private List rows = null;
	private ListIterator rowIterator;
	private Object[] currentRow = null;
	
	private Integer filterFieldIndex = null;
	private Object filterValue = null;
	
	private Map subreports = new HashMap();
	
	private int initialOffset;
	
	public CriteriaDataSource(Criteria criteria, Map columns){
		this.criteria = criteria;
		this.columns = columns;
		this.initialOffset = criteria.getPageOffset();
	}
	
	public void filterBy(String field, Object filterValue){
		
		if(field==null){
			this.filterFieldIndex = null;
			this.filterValue = null;
		}else if(this.columns.containsKey(field)){
			this.filterFieldIndex  = (Integer)this.columns.get(field);
			this.filterValue = filterValue;
		}else{
			throw new IllegalArgumentException("Field "+field+" not found");
		}
		
		GuiLogger.debug(CriteriaDataSource.class, "Filtering locally by "+field+" = " + this.filterValue);
		
		try {
			this.moveFirst();
		} catch (JRException e) { }
		
	}
	
	private Collection getPageColumn(int index){
		
		Collection c = new LinkedHashSet();
		
		if(this.rows != null){
			ListIterator it = this.rows.listIterator();
			while(it.hasNext()){
				AbstractCriteriaResultsDTO dto = (AbstractCriteriaResultsDTO)it.next();
				Object[] row = dto.getColumns();
				if(this.filterFieldIndex == null || ObjectUtils.equals(row[this.filterFieldIndex.intValue()], this.filterValue))
					c.add(row[index]);
			}
		}
		
		return Collections.unmodifiableCollection(c);
		
	}
	
	public Object getFieldValue(JRField field) throws JRException {
		
		if(currentRow == null)
			throw new JRException("Field request on invalid element");
		
		Integer ival = (Integer)this.columns.get(field.getName());
		if(ival==null)
			throw new JRException("Invalid field");
		int index = ival.intValue();
		
		return currentRow[index];
		
	}

	private boolean isAtEndOfData(){
		return (this.rows!=null) && !this.rowIterator.hasNext() && (rows.size()<this.criteria.getPageSize());
	}
	
	private boolean isAtEndOfPage(){
		return (this.rows!=null) && !this.rowIterator.hasNext() && (rows.size()==this.criteria.getPageSize());
	}
	
	private void lazyPageLoad() throws JRException{
		if(this.rows==null){
			try {
				// can result in a null list!
				this.rows = ServiceManager.instance().query(this.criteria);
				if(this.rows == null)
					this.rows = new ArrayList(0);
				this.rowIterator = this.rows.listIterator();
				this.notifyFactories();
			} catch (RemoteException e) {
				throw new JRException(e);
			}	
		}
	}
	
	public boolean next() throws JRException {
		
		while(!isAtEndOfData()){
			
			if(isAtEndOfPage())
				this.setOffset(this.criteria.getPageOffset() + this.criteria.getPageSize());
			
			// load the page for the current offset if not loaded yet
			this.lazyPageLoad();
						
			while(rowIterator.hasNext()){
				this.currentRow = ((AbstractCriteriaResultsDTO)rowIterator.next()).getColumns();
				if(this.filterFieldIndex == null || ObjectUtils.equals(currentRow[this.filterFieldIndex.intValue()], this.filterValue))
					return true;
			}
		}
		
		currentRow = null;
		return false;
		
	}
	
	private void notifyFactories(){					
		for(Iterator it = this.subreports.keySet().iterator();it.hasNext();){
			Integer index = (Integer)it.next();
			// for a field of a page we get a set of possible values
			// collect them and pass them to the factories registered on that field
			Collection c = this.getPageColumn(index.intValue());
			Set factories = (Set)this.subreports.get(index);
			for(Iterator fit = factories.iterator();fit.hasNext();){
				CriteriaDataSourceFactory factory = (CriteriaDataSourceFactory)fit.next();
				factory.parentPageLoaded(c);
			}
		}
	}
	
	/**
	 * Define that when requested page of rows will change (paging or applying
	 * filters) sub-reports need to be regenerated using the given factory
	 * that will be in charge of recreating a subreport data source using the
	 * right parameters.
	 * <br>
	 * Keep in mind that factories can be registered several times on different fields or the same field.
	 *  
	 * @param factory the subreport data source factory that will be notified of value changes
	 * @param field field we need to subscribe
	 */
	public void registerSubreportFactory(CriteriaDataSourceFactory factory, String field){
		if(field==null || !this.columns.containsKey(field))
			throw new IllegalArgumentException("Field "+field+" not found");
		Integer index = (Integer)this.columns.get(field);
		Set factories = (Set)this.subreports.get(index);
		if(factories==null){
			factories = new HashSet();
			this.subreports.put(index, factories);
		}
		factories.add(factory);		
	}
	
	private void setOffset(int offset){
		if(offset!=this.criteria.getPageOffset()){			
			this.criteria.setPageOffset(offset);
			this.rows = null;
			this.currentRow = null;
			this.rowIterator = null;
		}		
	}
	
	public void moveFirst() throws JRException {
		this.setOffset(this.initialOffset);
		if(this.rows != null){
			this.rowIterator = this.rows.listIterator();
			this.currentRow = null;
			this.notifyFactories();
		}			
	}
	
}
