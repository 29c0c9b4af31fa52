package base.dataSource;

import org.junit.Test;

import base.dataSource.aop.DynamicDataSourceAOP;

public class DynamicDataSourceTest {

	@Test(expected = NullPointerException.class)
	public void emptyDefaultDataSourceIsRefused() {
		new DynamicDataSourceAOP().setDefaultDataSource("");
	}
}
