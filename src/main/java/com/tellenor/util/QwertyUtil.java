/*
 * Tests whether a typed keyword matches a unit's text and writes the matched characters into the
 * unit's match buffer. match first tries a plain case-insensitive substring search. Failing that,
 * it tries each pinyin unit as a start and calls findPinyinUnits, which walks the units by
 * recursive backtracking. The recursion shares two buffers: the remaining keyword, consumed from
 * the front, and the clipped text, appended as units match. A unit is either a Chinese character,
 * matched by initial, pinyin prefix or whole pinyin, or another run, matched by prefix, whole run
 * or contained text.
 */
package com.tellenor.util;

import android.annotation.SuppressLint;

import com.tellenor.model.PinyinBaseUnit;
import com.tellenor.model.TelleNorUnit;
import com.tellenor.model.PinyinUnit;

import java.util.List;

@SuppressLint("DefaultLocale") public class QwertyUtil
{
	@SuppressLint("DefaultLocale")
	public static boolean match( TelleNorUnit unit , String qwBaseData) 
	{
		if( unit == null || qwBaseData == null )
		{
			return false; //无法使用，直接返回不匹配
		}
		
		if( null == unit.getBaseData() || null == unit.getMatchKeyWord() )
		{
			return false; //无法使用，直接返回不匹配
		}
		
		// Cleared on every call so text from an earlier match does not carry over.
		unit.getMatchKeyWord().delete(0, unit.getMatchKeyWord().length()); //匹配缓冲区清空
		
		qwBaseData = qwBaseData.toLowerCase(); //新数据转为小写
		String baseData = unit.getBaseData().toLowerCase(); //对源数据暂时新建立一份小写文件
		
		//首先进行直接查询，看是否能包含进去
		int pos = baseData.indexOf(qwBaseData);
		
		if( pos >= 0 ) //可以找到
		{
			// Clipped from the original text, so case is kept: base "Hello World" with keyword
			// "WOR" finds pos 6 and appends "Wor".
			unit.getMatchKeyWord().append( unit.getBaseData().substring( pos , pos + qwBaseData.length() ) );
			return true;
		}
		else //无法直接剪切，需要用到临时变量
		{
			// Each unit index is tried as a start, and both buffers are reset so every attempt
			// begins with the full keyword and an empty clip.
			int len = unit.getPinyinUnits().size();
			StringBuffer newKeyWord = new StringBuffer(); //复制一个关键词
			for( int i = 0 ; i < len ; i++ )
			{
				unit.getMatchKeyWord().delete(0, unit.getMatchKeyWord().length() ); //匹配缓冲区清空
				newKeyWord.delete(0, newKeyWord.length() ); //新关键词缓冲区清空
				
				newKeyWord.append(qwBaseData); //关键词重新赋值
				
				if( findPinyinUnits(unit.getPinyinUnits() , i , 0 , unit.getBaseData() , newKeyWord , unit.getMatchKeyWord() ) )
				{
					return true; //确实找到了
				}
			}

			return false;
		}
	}
	
	
	/**
	 * 匹配拼音工作单元
	 * @param units 拼音工作单元列表
	 * @param pinyinUnitId 拼音工作单元索引
	 * @param pinyinBaseUnitId 汉字拼音索引
	 * @param baseData 源数据
	 * @param matchKeyWord 尚未匹配的关键词
	 * @param clippedData 从源数据中剪切出来的匹配数据
	 * @return 能匹配返回true，否则返回false
	 */
	private static boolean findPinyinUnits(List<PinyinUnit> units , int pinyinUnitId , int pinyinBaseUnitId , String baseData , StringBuffer matchKeyWord , StringBuffer clippedData)
	{
		if( units == null || baseData == null || matchKeyWord == null || clippedData == null )
		{
			return false; //无法匹配
		}
		
		String keyword = matchKeyWord.toString();
		
		// An empty keyword means everything was consumed, so the match succeeds even past the last
		// unit.
		if( keyword.length() <= 0 )  //已经匹配完成了
		{
			return true;
		}
		
		if( pinyinUnitId >= units.size() ) //无法查找了
		{
			return false; //全部找完了
		}
		
		PinyinUnit unit = units.get(pinyinUnitId);
		
		// The index runs over the unit's alternative readings; past the last one this unit cannot
		// match.
		if( pinyinBaseUnitId >= unit.getPinyinBaseUnitIndex().size() )  //全部找完了
		{
			return false;
		}
		
		PinyinBaseUnit baseUnit = unit.getPinyinBaseUnitIndex().get(pinyinBaseUnitId);
		
		if( unit.isPinyin() ) 
		{
			//当前项是汉字，看是否有这个拼音
			
			/*对于汉字分为如下情况
			 * 1、首字母匹配，关键词以该字拼音的首字母开头
			 * 2、整字前段匹配，关键词是该字拼音的前段
			 * 3、前包含后部分匹配，关键词以该字的完整拼音开头
			 */
			
			//情况一：关键词以该字拼音首字母开头
			if( keyword.startsWith( String.valueOf( baseUnit.getPinyin().charAt(0) ) ) )
			{
				// Case one consumes one letter for the initial. Keyword "zg" over 中(zhong) 国(guo)
				// clips 中, then "g" matches 国 by initial and the empty keyword ends the match.
				matchKeyWord.delete( 0 , 1 ); // 关键词剪一个字符
				
				clippedData.append( baseData.charAt( unit.getStartPosition()) ); //加上纳入剪切范围的一字字符
				
				if( findPinyinUnits(units, pinyinUnitId + 1, 0, baseData, matchKeyWord, clippedData) ) //可以完成查找
				{
					return true;
				}
				
				// Undo case one before trying the other cases.
				matchKeyWord.insert(0, baseUnit.getPinyin().charAt(0)); //关键词恢复
				clippedData.deleteCharAt( clippedData.length() - 1 ); //剪切数据恢复
			}
				
			/*
			 * 情况二：输入的是拼音中单词的一部分，这个输入想在汉字拼音中找到
			 */
			if( baseUnit.getPinyin().startsWith(keyword) ) //找到了
			{
				// The rest of the keyword is a prefix of this reading, e.g. "zho" against "zhong",
				// so the match ends on this character.
				clippedData.append( baseData.charAt( unit.getStartPosition() ) );  //加到剪切到数据里
				
				matchKeyWord.delete( 0 , matchKeyWord.length() ); //关键词清空
				return true;
			}
			
			
			/*
			 * 情况三：这个拼音中包含了几个完整汉字，必须从拼音开头找起，找到任何一个就递归进入
			 * 如果找不到就进入下一个拼音字符
			 */
			if( keyword.startsWith( baseUnit.getPinyin() ) )
			{
				// Case three consumes the whole reading, e.g. "zhongg" leaves "g" for the next
				// unit.
				matchKeyWord.delete( 0 , baseUnit.getPinyin().length() ); //前几个字符已经完成匹配，所以缓冲区从起始处删除对应字符串
				
				//将这个汉字加入剪切中
				clippedData.append( baseData.charAt( unit.getStartPosition()) );
				
				if( findPinyinUnits(units, pinyinUnitId + 1, 0, baseData, matchKeyWord, clippedData)  ) //下一个单词找完了，不需要我找了
				{
					return true;
				}
				
				//关键词恢复
				matchKeyWord.insert( 0 , baseUnit.getPinyin() ); //缓冲区字符加回去
				
				clippedData.deleteCharAt( clippedData.length() - 1 ); //剪切数据恢复
			}
			else //找下一个
			{
				// Reached only when the keyword does not begin with this reading.
				if( findPinyinUnits(units, pinyinUnitId, pinyinBaseUnitId + 1, baseData, matchKeyWord, clippedData)  ) //返回false说明在下一组中也找不到了，说明全部找完了
				{
					return true;
				}
			}
		}
		else //不是汉字
		{
			/*
			 * 1、首先有可能是后续单词，比如：hello可能是hell的后续单词
			 * 2、可能是完整单词的情况，此时需要递归进入
			 * 3、可能是一部分，可能是首字母，这个时候需要进行截断剪切掉
			 */
			if( baseUnit.getPinyin().startsWith(keyword) ) //找到了
			{
				//加入数据缓冲队列
				clippedData.append( 
						baseData.substring( unit.getStartPosition() + 0 , unit.getStartPosition() + 0 + keyword.length()  ) 
						);
				
				// A keyword that is a prefix of this run ends the match; keyword "hel" on run
				// "hello" clips three characters from the run's start.
				matchKeyWord.delete( 0 , matchKeyWord.length() ); //关键词清空
				return true;
			}
			else   //某一部分在拼音中中存在
			{
				if( keyword.startsWith(baseUnit.getPinyin()) ) //当前字母在keyword中存在，递归进入
				{
					//关键词中跳过已经匹配的
					matchKeyWord.delete( 0 , baseUnit.getPinyin().length() );
					
					//将被剪切的数据添加到缓冲区
					clippedData.append( baseData.substring( unit.getStartPosition() + 0 , unit.getStartPosition() + 0 + baseUnit.getPinyin().length()  ) );
					
					//递归进入下个新单元
					if( findPinyinUnits(units, pinyinUnitId + 1, 0, baseData, matchKeyWord, clippedData) ) //可以找到
					{
						return true;
					}
					
					//恢复数据在递归之后
					matchKeyWord.insert(0 , baseUnit.getPinyin()  );
					
					// Removes exactly the run's length from the end, undoing the append above.
					clippedData.delete( clippedData.length() - baseUnit.getPinyin().length() , clippedData.length() );
				}
				else
				{
					//一种特殊情况，keyword中完全不匹配，但是clippedData里面有数据了，说明这个单词出现了问题，不要进入下面的逻辑
					//否则会误匹配，类似于asp，原来的解析结果是a、s、p三个分组，现在输入的asd，但是asdf这样的单词也是能找到的，这个就不对了
					//比如说输入的是asode，因为输入第二个单词的时候发现asd最后d对应不上，应该放弃这个单词了
					if( clippedData.length() <= 0 )
					{
						if( baseUnit.getPinyin().contains(keyword) )  //在整个拼音片断之中存在
						{
							// Keyword "ell" in run "hello" gives startPos 1 and clips three
							// characters from there.
							int startPos = baseUnit.getPinyin().indexOf(keyword);
							//加入数据缓冲队列
							clippedData.append( 
									baseData.substring( unit.getStartPosition() + startPos , unit.getStartPosition() + startPos + keyword.length()  ) 
									);
							
							matchKeyWord.delete( 0 , matchKeyWord.length() ); //关键词清空
							return true;
						}
						else //全都在同一个分组，前面已经尝试过，所以不能再在同一组里面找了
						{
							// Tries each suffix of the run, longest first, as the keyword's start:
							// run "hello" with keyword "lowo" matches "lo" at i=3 and recurses
							// with "wo".
							for( int i = 0 ,len = baseUnit.getPinyin().length() ; i < len ; i++ ) //同一个分组的情况
							{
								String data = baseUnit.getPinyin().substring(i); //取出来的部分
								if( keyword.startsWith( data ) ) //当前数据可以进这个分支
								{
									//关键词中跳过已经匹配的
									matchKeyWord.delete( 0 , data.length() );
									
									//将被剪切的数据添加到缓冲区
									clippedData.append( baseData.substring( unit.getStartPosition() + i , unit.getStartPosition() + i + data.length()  ) );
									
									//递归进入下个新单元
									if( findPinyinUnits(units, pinyinUnitId + 1, 0, baseData, matchKeyWord, clippedData) ) //可以找到
									{
										return true;
									}
									
									//恢复数据在递归之后
									matchKeyWord.insert(0 , data  );
									
									clippedData.delete( clippedData.length() - data.length() , clippedData.length() );
								}
							}
							
							// After every suffix fails, the next reading of the same unit is
							// tried.
							if( findPinyinUnits(units, pinyinUnitId, pinyinBaseUnitId + 1, baseData, matchKeyWord, clippedData)   )
							{
								return true;
							}
						}
					}
					else //该组中没有匹配数据
					{
						// With text already clipped, a match inside this run is not allowed, so
						// only other readings are tried.
						if( findPinyinUnits(units, pinyinUnitId, pinyinBaseUnitId + 1, baseData, matchKeyWord, clippedData)   )
						{
							return true;
						}
					}
				}
			}
		}
		
		// Every branch that changes the buffers either returns true or restores them, so false
		// leaves both as they were on entry.
		return false; //无法找到
	}
}
