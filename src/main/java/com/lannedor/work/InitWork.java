/*
 * Runnable whose run method performs no work when executed.
 */
package com.lannedor.work;

public class InitWork  implements  Runnable{

	public void run() {

	}
}
