/*
 * Around advice that takes the intercepted method's name, finds the data source key for it, stores
 * that key in DBContextHolder for the call and clears it afterwards. Names are matched
 * case-insensitively against the prefixes in methods, and unmatched names get defaultDataSource.
 */
package base.dataSource.aop;

import base.dataSource.DBContextHolder;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.ProceedingJoinPoint;

public final class DynamicDataSourceAOP {
	
	Log log = LogFactory.getLog(this.getClass());
	Map<String, String> methods;
	String defaultDataSource;

	public String getDefaultDataSource() {
		return defaultDataSource;
	}

	public void setDefaultDataSource(String defaultDataSource) {
		// Rejects null or empty values, because this value is the fallback key for unmatched
		// method names.
		if(defaultDataSource == null || "".equals(defaultDataSource)){
			throw new NullPointerException("defaultDataSource Must have a default value");
		}else{
			this.defaultDataSource = defaultDataSource;
		}
	}

	public Map<String, String> getMethods() {
		return methods;
	}

	public void setMethods(Map<String, String> methods) {
		this.methods = methods;
	}

	public Object dynamicDataSource(ProceedingJoinPoint pjp) throws Throwable {
		String datasource = getDBTypeKey(pjp.getSignature().getName());

		DBContextHolder.setDbType(datasource);
		//使用之后需要重置保证线程重用后不会出错
		Object obj;
		try {
			obj = pjp.proceed();
			log.debug("methodName: " + pjp.getSignature().getName() + ", datasource: " + datasource);
		} finally {
			DBContextHolder.clearDBType();
		}
		return obj;
	}
	
	private String getDBTypeKey(String methodName) {
		methodName = methodName.toUpperCase();
		// The map's iteration order decides which prefix wins when several match; for example,
		// "get" and "getAll" both fit "getAllUsers".
		for (String method : methods.keySet()) {
			if (methodName.startsWith(method.toUpperCase())) {
				return methods.get(method);
			}
		}
		return defaultDataSource;
	}
}
