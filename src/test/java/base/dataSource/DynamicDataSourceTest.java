/*
 * Checks that JdbcOperations calls reach different databases, that no thread key remains
 * afterward, and that an empty default is refused.
 */
package base.dataSource;

import static org.junit.Assert.*;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.ConnectionCallback;
import org.springframework.jdbc.core.JdbcOperations;

import base.dataSource.aop.DynamicDataSourceAOP;

public class DynamicDataSourceTest {

	@Test(expected = NullPointerException.class)
	public void emptyDefaultDataSourceIsRefused() {
		new DynamicDataSourceAOP().setDefaultDataSource("");
	}

	@Test
	public void callsAreRoutedByMethodName() throws Exception {
		try (var context = new ClassPathXmlApplicationContext("dataSource.xml")) {
			var jdbc = context.getBean(JdbcOperations.class);
			// A query is expected on the catalog named R, a connection callback on RW.
			assertEquals("R", jdbc.queryForObject("select database()", String.class));
			assertEquals("RW", jdbc.execute((ConnectionCallback<String>) c -> c.getCatalog()));
			assertThrows(RuntimeException.class, () -> jdbc.queryForList("bad sql"));
			// Even after the failed call, no key may remain on this thread.
			assertNull(DBContextHolder.getDbType());
			DBContextHolder.setDbType(" ");
			try (var c = context.getBean(DynamicDataSource.class).getConnection()) {
				assertEquals("RW", c.getCatalog());
			}
			// Removed so the key does not leak into later tests.
			DBContextHolder.clearDBType();
		}
	}
}
