/*
 * Loads dataSource.xml and prints which database a query and a connection callback each reach
 * through the JdbcOperations bean.
 */
package base.dataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.ConnectionCallback;
import org.springframework.jdbc.core.JdbcOperations;

public class Example {

	public static void main(String[] args) {
		try (var context = new ClassPathXmlApplicationContext("dataSource.xml")) {
			var jdbc = context.getBean(JdbcOperations.class);
			System.out.println("read: " + jdbc.queryForObject("select database()", String.class));
			// The cast picks the ConnectionCallback overload of execute.
			System.out.println("write: " + jdbc.execute((ConnectionCallback<String>) c -> c.getCatalog()));
		}
	}
}
