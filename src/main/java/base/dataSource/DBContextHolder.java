/*
 * Keeps a per-thread data source key that callers set, read and remove around database work.
 */
package base.dataSource;

public class DBContextHolder {

	private static final ThreadLocal<String> DB_TYPE = new ThreadLocal<>();

	public static void setDbType(String dbType) {
		DB_TYPE.set(dbType);
	}

	public static String getDbType() {
		return DB_TYPE.get();
	}

	public static void clearDBType() {
		DB_TYPE.remove();
	}
}
