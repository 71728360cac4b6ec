package axs.gui.report;

import axs.db.types.CardTechnology;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.LocaleUtils;
import axs.util.StringUtils;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.data.query.CardFilter;
import axs.xatlas.dto.AbstractCriteriaResultsDTO;
import axs.xatlas.types.UserSex;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

public class HbProjectionsDataSource implements JRDataSource {
	private DateFormat datetimeFormatter = LocaleUtils.getInstance(2);
	private DateFormat dateFormatter = LocaleUtils.getInstance(0);



	private HashMap cardCache = new HashMap();// String -> CardBean
	private HashMap formatCache = new HashMap(); // Integer -> CardFormatBean
	private HashMap projectionFieldsNames = new HashMap(); // <String> -> Integer

	private Object[] projectionResults;
	private Object[] currentRow;



	private String clearCode = null;
	private int currentRowIndex = -1;
	private int clearCodeColumn = -1;


	public HbProjectionsDataSource(List projections, Object[] aprojectionResults) {

		setFieldNames(projections);

		projectionResults = aprojectionResults;
	}


	public int getProcessedRows() {
		return Math.min(currentRowIndex + 1, projectionResults.length);
	}


	public int getLoadedCards() {
		return cardCache.size();
	}


	public int getLoadedCardformats() {
		return formatCache.size();
	}




	public Object getFieldValue(JRField field) throws JRException {
		String fieldName = field.getName();

		// I found a new request for the "Technologies" entity
		if (fieldName.startsWith("Technos."))
			return getTechnologyValue(fieldName);



		// Otherwise, the values have already been read into the currentRow
		Integer foundColumn = (Integer)projectionFieldsNames.get(fieldName);
		if (foundColumn == null) {
			// The field does not have a defined value for this "column", so assume it is NULL
			return null;
		}
		Object fieldValue = currentRow[foundColumn.intValue()];
		
		if (fieldValue == null)
			return null;
		
		if (fieldValue instanceof UserSex) {
			return ((UserSex)fieldValue).getSexAsString();
		}

		if (fieldValue instanceof Boolean){
		    return ResourceManager.getString(fieldValue.toString());
		}
		
		if (fieldValue instanceof Date) {
			// special properties for date/time
			if (!field.getName().equals("validityStart")&& !field.getName().equals("validityEnd"))

				return dateFormatter.format((Date)fieldValue);
			else
				return datetimeFormatter.format((Date)fieldValue);

		}


		return fieldValue;
	}



	private Object getTechnologyValue(String fieldName) throws JRException {

		try {
			CardBean card = getCard();
			if (card == null)
				return null;

			if (fieldName.matches("Technos.cardCode[123]")) {
				// retrieve the cardCode properties

				int n = Integer.parseInt(fieldName.substring(16)) - 1;             
				CardTechnology tecno = card.getTechnologies(n);
				return (tecno != null) ? tecno.getCode() : null;

			} else if (fieldName.matches("Technos.format[123]")) {
				// retrieve the format properties

				int n = Integer.parseInt(fieldName.substring(14)) - 1;        
				CardFormatBean format = getFormat(card.getTechnologies(n));
				return (format != null) ? format.getName() : null;

			}
		} catch (Exception e) {
			throw new JRException(e);
		}

		return null;
	}



	private CardBean getCard() throws JRException {

		try {
			CardBean card = null;
			if (StringUtils.isEmptyString(clearCode))
				card = null;
			else if (cardCache.containsKey(clearCode)) {
				// found within the prefetched cards
				card = (CardBean)cardCache.get(clearCode);
			} else {
				// the card was not found on the cache: I'll try to retrieve it from the DB instead

				CardFilter filter = new CardFilter();
				filter.setCardParameterType((byte) 0);
				filter.setCardParameter('"' + clearCode + '"');

				Collection cards = ServiceManager.instance().readBean((short) 47, filter);
				if (cards != null && !cards.isEmpty()) {
					card = (CardBean)cards.iterator().next();
					cardCache.put(clearCode, card);
				}

			}
			return card;
		} catch (Exception e) {
			throw new JRException(e);
		} 

	}



	private CardFormatBean getFormat(CardTechnology technology) throws JRException {

		try {
			if (technology == null)
				return null;

			int formatId = technology.getCardFormatId();
			if (formatId <= 0)
				return null;
			CardFormatBean bean;
			Object key = new Integer(formatId);

			// check if the format is already in the cache
			if (formatCache.containsKey(key))
				bean = (CardFormatBean)formatCache.get(key);
			else {
				// get the format from the backend
				bean = (CardFormatBean) ServiceManager.instance().readBean(formatId, (short) 14);
				if (bean != null)
					formatCache.put(key, bean);
			}
			return bean;
		} catch (Exception e) {
			throw new JRException(e);
		}


	}





	private String getHbClearCode() {

		String code = null;

		if (clearCodeColumn >= 0)
			code = (String)currentRow[clearCodeColumn];

		return code;
	}




	public boolean next() throws JRException {
		currentRowIndex++;
		if (currentRowIndex < projectionResults.length) {
			AbstractCriteriaResultsDTO atr = (AbstractCriteriaResultsDTO)projectionResults[currentRowIndex]; 
			currentRow = atr.getColumns();
			clearCode = getHbClearCode();
		}
		
		return currentRowIndex < projectionResults.length;
	}


	private void setFieldNames(List projections) {
		for (int i = 0; i < projections.size(); i++) 
			projectionFieldsNames.put(projections.get(i), new Integer(i));

		// currently stores the list of the "clearCode" index, to allow an extra functionality of also reading entities from the cards in the results

		Integer clearCodeCol = (Integer)projectionFieldsNames.get("cards.clearCode");
		if (clearCodeCol != null)
			clearCodeColumn = clearCodeCol.intValue();

	}



}
