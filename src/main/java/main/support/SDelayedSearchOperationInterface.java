package main.support;

// Search called by SDelayedSearch with the query typed so far
public interface SDelayedSearchOperationInterface
{
	public void search(String query);
}
