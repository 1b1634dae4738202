/*
 * Creates a service binder over the first data source and a receiver binder over the second,
 * keeping neither.
 */
package app.wiring;

import data.DataSource;
import binding.ReceiverBinder;
import binding.ServiceBinder;

public final class DependencyHolder
{
	public DependencyHolder(DataSource source, DataSource receiver)
	{

		new ServiceBinder(source);
		new ReceiverBinder(receiver);
	}
}
