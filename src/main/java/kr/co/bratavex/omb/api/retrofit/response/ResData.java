/*
 * Generic holder for a reply payload in the private "data" field, which Gson binds by its name,
 * plus a static two-key XOR string decoder (0x0C and 0x76, walked from the end).
 */
package kr.co.bratavex.omb.api.retrofit.response;

public class ResData<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T _data) {
        data = _data;
    }
	
	
	public static String decodeString(Object obj){

		char[] encode_byte = new char[((String)obj).length()];

		for(int seed = ((String)obj).length() - 1; seed >= 0; seed +=-2){
			char ch = ((String)obj).charAt(seed);
			encode_byte[seed] = (char)(ch ^ 0x0C);
			if((seed - 1) < 0){
				break;
			}
			ch = ((String)obj).charAt(seed - 1);
			encode_byte[(seed - 1)] = (char)(ch ^ 0x76);
		}
		return new String(encode_byte);
	}


}
