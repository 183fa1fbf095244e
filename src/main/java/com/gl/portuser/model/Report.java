/*
 * Write-only holder of a port id and type whose only readable form is toString, which the test
 * compares verbatim.
 */
package com.gl.portuser.model;

public class Report {
	private int portId;
	private int portType;

	public void setPortId(int portId)
	{
		this.portId = portId;
	}

	public void setPortType(int portType)
	{
		this.portType = portType;
	}

	@Override
	public String toString()
	{
		return "Report [portId=" + portId + ", portType=" + portType + "]";
	}
}
