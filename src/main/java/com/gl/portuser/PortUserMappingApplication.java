/*
 * Starts the Spring Boot application with async execution and component scanning under
 * com.gl.portuser, then calls start on the MainProcess bean.
 */
package com.gl.portuser;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.annotation.EnableAsync;

@EnableAsync
@SpringBootConfiguration
@EnableAutoConfiguration
@SpringBootApplication(scanBasePackages = { "com.gl.portuser" }) 
public class PortUserMappingApplication {
	public static void main(String[] args) {
		ApplicationContext context = SpringApplication.run(PortUserMappingApplication.class, args);
	    // The bean is looked up only after run returns, so its dependencies are already injected.
	    MainProcess mainProcess = context.getBean( MainProcess.class );
	    mainProcess.start();
	}
}
