/*
 * Finds port_address rows that no user_profile row references and collects them as Report entries.
 * getPortIdAndType walks every port row, asks findInUserProfile for a match count per row, and
 * appends zero-count rows to the shared reportList. getReport logs that list, so it must run after
 * the scan. Database errors are logged and become a null return.
 */
package com.gl.portuser.dao;

import com.gl.portuser.model.PortAddress;
import com.gl.portuser.model.Report;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.stereotype.Component;

@Component
public class MainProcessDao {
	private static final Logger logger = Logger.getLogger(MainProcessDao.class);
	@Autowired
	private JdbcTemplate jdbcTemplate;
	/**
	 * Public, shared and not cleared in this class, so a second scan appends to the earlier
	 * results.
	 */
	public List<Report> reportList = new ArrayList<>();
	
	public List<Report> getPortIdAndType()
	{
		logger.info("Fetching port id and type from port_address table");
		try
		{
			String query = "select id, port from port_address";
			logger.info("Query: "+query);
			return jdbcTemplate.query(query, new ResultSetExtractor<List<Report>>() {
				 @Override
		            public List<Report> extractData(ResultSet rs) throws SQLException, DataAccessException {
			        	 // One PortAddress is reused for every row; each Report copies its two
			        	 // ints, so reuse does not carry over between entries.
			        	 PortAddress portAddress = new PortAddress();
		            while (rs.next()) {
		            	portAddress.setId(rs.getInt("id"));
		            	portAddress.setPort(rs.getInt("port"));
		            	// A null count from a failed lookup fails to unbox here, and the outer
		            	// catch then makes the whole method return null.
		            	int count = findInUserProfile(portAddress);
		            	logger.info("The count for port id "+portAddress.getId()+" is "+count);
		            	// ports not referenced by any user profile go into the report
		            	if(count==0)
		            	{
		            		Report report = new Report();
		            		report.setPortId(portAddress.getId());
		            		report.setPortType(portAddress.getPort());
		            		logger.info("Adding to report: "+report);
		            		reportList.add(report);
		            	}
		            }
		            return reportList;
			}
			});
		}
		catch(Exception e)
		{
			logger.error("Exception while fetching port id and type from port_address table: "+e);
		}
		return null;
	}

	public Integer findInUserProfile(PortAddress portAddress) {
		logger.info("Checking in user profile for port info");
		try
		{
			// The row id is matched against port_address and the port value against arrival_port;
			// for example, id 7 and port 3 count rows with port_address=7 and arrival_port=3.
			String query = "select count(*) as count from user_profile where port_address="+portAddress.getId()+" and arrival_port="+portAddress.getPort();
			logger.info("Query: "+query);
			return jdbcTemplate.query(query, new ResultSetExtractor<Integer>() {
				@Override
	            public Integer extractData(ResultSet rs) throws SQLException, DataAccessException {
	            	// Stays 0 if no row comes back; count(*) normally yields exactly one row.
	            	Integer count = 0;
	            	while (rs.next()) {
	            		count = rs.getInt("count");
	            	}
	            	return count;
				}
			});
		}
		catch(Exception e)
		{
			logger.error("Exception while checking in user profile for port info: "+e);
		}
		return null;
	}
	
	public void getReport()
	{
		logger.info("Final list of port id and address:");
		for(Report r:reportList)
			logger.info(r);
	}
}
