/*
 * Wraps one row of query columns so values can be read by name. Names found in the index map read
 * from the row array, others fall back to a shared constants map, and misses yield an empty
 * string. indexNames builds the name-to-position map, and the dtoConverter factories turn each
 * CriteriaResultsDTO into a record that shares those maps.
 */
package axs.gui.apps.tailored.util;

import axs.xatlas.dto.CriteriaResultsDTO;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;

public class NamedRecord implements Function<String, Object> {

    private final Object[] variableData;
    private final ImmutableMap<String, Integer> variableDataIndexes;
    private final ImmutableMap<String, Object> constantData;

    private NamedRecord(Object[] variableData, ImmutableMap<String, Integer> variableDataIndexes,
                        ImmutableMap<String, Object> constantData) {
        this.variableData = variableData;
        this.variableDataIndexes = variableDataIndexes;
        this.constantData = constantData;
    }

    @Override
    public Object apply(final String name) {
        Object data = null;
        Integer index = variableDataIndexes.get(name);
        if (index != null) {
            data = variableData[index];
        } else {
            data = constantData.get(name);
        }
        return data != null ? data : "";
    }

    public static Function<CriteriaResultsDTO, NamedRecord> dtoConverter(final ImmutableMap<String, Integer> dataIndexes,
                                                                         final ImmutableMap<String, Object> constants) {
        return new Function<CriteriaResultsDTO, NamedRecord>() {
            @Override
            public NamedRecord apply(CriteriaResultsDTO dto) {
                return new NamedRecord(dto.getColumns(), dataIndexes, constants);
            }
        };
    }

    public static Function<CriteriaResultsDTO, NamedRecord> dtoConverter(final ImmutableMap<String, Integer> dataIndexes,
                                                                         final ImmutableMap<String, Object> constants,
                                                                         final Function<Object[], Object[]> postProcessor) {
        return new Function<CriteriaResultsDTO, NamedRecord>() {
            @Override
            public NamedRecord apply(CriteriaResultsDTO dto) {
                // The post-processor runs once per row before wrapping, so the index map must
                // describe the array it returns, not the raw columns.
                return new NamedRecord(postProcessor.apply(dto.getColumns()), dataIndexes, constants);
            }
        };
    }

    /**
     * Positions follow argument order, so ("id","time") maps id to 0 and time to 1; a repeated
     * name makes build throw.
     */
    public static ImmutableMap<String, Integer> indexNames(String... names) {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        for (int i = 0; i< names.length; i++) {
            builder.put(names[i], i);
        }
        return builder.build();
    }

}
