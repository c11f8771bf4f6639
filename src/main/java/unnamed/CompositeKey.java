/*
 * Equality key made of a KeyType and a string; the constructor shown always uses KeyType.DEFAULT.
 */
package unnamed;

public final class CompositeKey 
{
	public final KeyType type;
	public final String key;
	
	public CompositeKey(final String key)
    {
        this.type = KeyType.DEFAULT;
        this.key = key;
    }
	
	@Override
	public final boolean equals(Object obj) 
	{
		if (obj instanceof CompositeKey) 
		{
			CompositeKey other = (CompositeKey) obj;
			final KeyType type = this.type;
			final KeyType other2 = other.type;
			// Two keys are equal only when both their type and their string match.
			if (type.equals(other2)) 
			{
				final String key = this.key;
				if (key.equals(other.key)) 
				{
					return true;
				}
				return false;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() 
	{
		final KeyType type = this.type;
		int typeHash = type.hashCode();
		final String key = this.key;
		// A null key makes equals and hashCode throw NullPointerException.
		return typeHash ^ key.hashCode();		
	}
}
