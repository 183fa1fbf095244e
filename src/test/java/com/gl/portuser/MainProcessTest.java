/*
 * Checks MainProcess and MainProcessDao against a real database. Each test resets the tables to
 * three ports and two profiles. It then either runs start and checks the collected reports and
 * log, or hides user_profile to see the lookup fail.
 */
package com.gl.portuser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gl.portuser.dao.MainProcessDao;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.jdbc.core.JdbcTemplate;

// Runs against its own database on the local MariaDB server, so the program's rows stay untouched.
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/portuser_test?createDatabaseIfNotExist=true")
@ExtendWith(OutputCaptureExtension.class)
public class MainProcessTest {
	@Autowired
	private MainProcess mainProcess;
	@Autowired
	private MainProcessDao mainProcessDao;
	@Autowired
	private JdbcTemplate jdbcTemplate;

	@BeforeEach
	public void addRows()
	{
		jdbcTemplate.update("delete from port_address");
		jdbcTemplate.update("delete from user_profile");
		for(int id = 1; id <= 3; id++)
			jdbcTemplate.update("insert into port_address (id, port) values (?, ?)", id, id * 10);
		// port 1 is used; port 2 is named only with another arrival port; port 3 by none
		jdbcTemplate.update("insert into user_profile (port_address, arrival_port) values (?, ?), (?, ?)", 1, 10, 2, 99);
		// reportList is shared DAO state that outlives a test within the cached Spring context, so
		// clearing it keeps earlier reports from leaking into later assertions.
		mainProcessDao.reportList.clear();
	}

	@Test
	public void startLogsPortsThatNoProfileUses(CapturedOutput output)
	{
		mainProcess.start();
		// Ids 1 to 3 get ports 10, 20 and 30. Only id 1 is paired with its own port as arrival, so
		// ids 2 and 3 remain, in id order, with the port as portType.
		assertEquals("[Report [portId=2, portType=20], Report [portId=3, portType=30]]", mainProcessDao.reportList.toString());
		String log = output.getOut();
		// Searching only after the marker proves port 3 is in the final logged list, not merely
		// somewhere in earlier output.
		assertTrue(log.substring(log.indexOf("Final list of port id and address:")).contains("Report [portId=3, portType=30]"));
	}

	@Test
	public void failedProfileLookupYieldsNull()
	{
		// Renaming instead of dropping lets the finally block restore the table, so later tests
		// still find it.
		jdbcTemplate.execute("rename table user_profile to user_profile_gone");
		try
		{
			assertNull(mainProcessDao.getPortIdAndType());
		}
		finally
		{
			jdbcTemplate.execute("rename table user_profile_gone to user_profile");
		}
	}
}
