/*
 * Mutable bean pairing an id with a port number; nothing here checks either value.
 */
package com.gl.portuser.model;

public class PortAddress {
	private int id;
	private int port;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getPort()
	{
		return port;
	}

	public void setPort(int port)
	{
		this.port = port;
	}
}
