/*
 * Chooses the data source key for each lookup from DBContextHolder, using the read-write key when
 * none is set.
 */
package base.dataSource;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class DynamicDataSource extends AbstractRoutingDataSource {

	private static String DEFAULT_DB_TYPE_RW = "dataSourceKeyRW";
	@Override
	protected Object determineCurrentLookupKey() {
		// A blank or whitespace-only key counts as unset.
		if(DBContextHolder.getDbType() == null || DBContextHolder.getDbType().trim().equals(""))
			return DEFAULT_DB_TYPE_RW;
		return DBContextHolder.getDbType();
	}
}
