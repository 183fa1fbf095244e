/*
 * Drives one run through the injected MainProcessDao, calling getPortIdAndType before getReport,
 * whose logged final list the test expects to hold the reports gathered earlier.
 */
package com.gl.portuser;

import com.gl.portuser.dao.MainProcessDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MainProcess {
	@Autowired
	private MainProcessDao mainProcessDao;

	public void start()
	{
		mainProcessDao.getPortIdAndType();
		mainProcessDao.getReport();
	}
}
